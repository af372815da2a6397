package studio.daldefen.ottnavigator;

public final class PlayerActivity extends app.actions.BaseActivity {
    public String getScreenName() { return null; }
}
