/*
 * Drives the notes screen the way a user would. The helper opens the add dialog from the menu,
 * types a title into the dialog's custom view and presses Save. The tests then read rows by
 * binding view holders by hand. They check newest-first order, the displayed creation time,
 * rejection of blank titles and the lock icon on encrypted notes.
 */
package com.eltelio.NIVBible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelio.NIVBible.Notes.db.NotesDatabase;
import com.eltelio.NIVBible.Notes.model.Note;
import com.eltelio.NIVBible.Notes.ui.activity.NotesListActivity;
import com.eltelio.NIVBible.Notes.util.AppUtils;
import com.eltelio.NIVBible.Notes.util.DateConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    private static void addNote(NotesListActivity notes, String title) {
        shadowOf(notes).clickMenuItem(R.id.action_add);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // AlertDialog puts the view given to setView inside the frame with id custom, so the title
        // field is its first child.
        ViewGroup custom = dialog.findViewById(R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(title);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click queued on the main looper before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView row(RecyclerView list, int position, int id) {
        // Creating and binding a holder by hand gives the row for any position, whichever rows the
        // RecyclerView has laid out. View type 0 is used for every row.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView.findViewById(id);
    }

    @Test
    public void notesAddedThroughTheScreenAreListedNewestFirst() {
        NotesListActivity notes = Robolectric.buildActivity(NotesListActivity.class).setup().get();
        addNote(notes, "Psalm 23");
        // "Sermon" is added second, so it must be at position 0. Even if both notes get the same
        // stored time, the id tie-break in getNotes keeps the later insert first.
        addNote(notes, "Sermon");
        RecyclerView list = notes.findViewById(R.id.notes_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Sermon", row(list, 0, R.id.item_title).getText().toString());
        assertEquals("Psalm 23", row(list, 1, R.id.item_title).getText().toString());
        // The description row must show the creation time in AppUtils' format.
        String now = AppUtils.getFormattedDateString(new Date());
        assertEquals(now, row(list, 0, R.id.item_desc).getText().toString());
        // Index 2 of the compound drawables is the right-hand drawable, and it stays empty for a
        // note saved unencrypted.
        assertNull(row(list, 0, R.id.item_desc).getCompoundDrawables()[2]);
    }

    @Test
    public void emptyTitleStoresNothing() {
        NotesListActivity notes = Robolectric.buildActivity(NotesListActivity.class).setup().get();
        // A title of only spaces is trimmed to empty, so only the toast appears and a new helper
        // on the same file finds no rows.
        addNote(notes, "  ");
        assertEquals("A note needs a title", ShadowToast.getTextOfLatestToast());
        assertTrue(new NotesDatabase(notes).getNotes().isEmpty());
    }

    @Test
    public void encryptedNoteShowsTheLock() {
        Date created = DateConverter.fromTimestamp("2026-12-16 18:14:00");
        // The note is inserted through a helper on the application context before the screen
        // opens, so the first query in onCreate already returns it.
        new NotesDatabase(RuntimeEnvironment.getApplication()).addNote(new Note(0, "Prayer list", created, true));
        NotesListActivity notes = Robolectric.buildActivity(NotesListActivity.class).setup().get();
        TextView time = row(notes.findViewById(R.id.notes_list), 0, R.id.item_desc);
        // The stored timestamp comes back from the database and must be shown in AppUtils'
        // pattern.
        assertEquals("16 Dec 2026, 18:14", time.getText().toString());
        // An encrypted note must have a right-hand drawable on its time row.
        assertNotNull(time.getCompoundDrawables()[2]);
    }
}
