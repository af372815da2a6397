/*
 * Appends a character from the tapped grid cell to the search input, then refreshes the results
 * through updateResults(true).
 */
package app.dialogs;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.text.StringSlicer;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchListUpdater owner;

    public ItemClickListener(SearchListUpdater owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View parent, int position, long id) {
        String str;
        SearchListUpdater owner = this.owner;
        ArrayAdapter<String> arrayAdapter = owner.gridAdapter;
        String selected = (String) arrayAdapter.getItem(position);
        if (selected != null) {
            str = selected;
        } else {
            str = "";
        }
        // A one-character cell is appended as it is; a longer label goes through
        // StringSlicer.take(1, ...) on the text after its first character. A null item becomes the
        // empty string before this check.
        if (str.length() != 1) {
            str = StringSlicer.take(1, str.substring(1));
        }
        TextView textView = owner.searchInput;
        // The input is rebuilt as its current text plus the new piece, so the character always
        // goes at the end rather than at the cursor.
        StringBuilder sb = new StringBuilder(1);
        sb.append((Object) textView.getText());
        sb.append(str);
        textView.setText(sb.toString());
        owner.updateResults(true);
    }
}
