package studio.daldefen.ottnavigator;

public final class StudioActivity extends app.actions.BaseActivity {
}
