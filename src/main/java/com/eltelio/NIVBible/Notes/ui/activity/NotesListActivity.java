/*
 * Opens the notes database, fills a NotesListAdapter from it and shows the notes in a vertical
 * RecyclerView. The add item opens a dialog. Save stores a note and then reloads every note from
 * the database into the adapter, so after a save the order comes from the query. The database
 * helper lives as long as the activity and is closed in onDestroy.
 */
package com.eltelio.NIVBible.Notes.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelio.NIVBible.Notes.db.NotesDatabase;
import com.eltelio.NIVBible.Notes.model.Note;
import com.eltelio.NIVBible.Notes.ui.adapter.NotesListAdapter;
import com.eltelio.NIVBible.R;
import com.eltelio.NIVBible.app.Config;

import java.util.Date;

/**
 * Lists the stored notes, newest first; the toolbar's add item asks for a title and stores a new
 * note.
 */
public class NotesListActivity extends AppCompatActivity {

    /**
     * Created in onCreate and closed in onDestroy. Both the first load and each save go through
     * it.
     */
    private NotesDatabase database;
    private NotesListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setUpScreen(this, R.layout.activity_notes, "Notes");
        database = new NotesDatabase(this);
        adapter = new NotesListAdapter(database.getNotes());
        RecyclerView list = findViewById(R.id.notes_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add item is handled here; any other item goes to the superclass.
        if (item.getItemId() == R.id.action_add) {
            showAddNoteDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showAddNoteDialog() {
        final EditText titleField = new EditText(this);
        titleField.setHint("Title");
        new AlertDialog.Builder(this)
                .setTitle("New note")
                .setView(titleField)
                .setPositiveButton("Save", (dialog, which) -> {
                    // Spaces at either end are trimmed first, so a title of only spaces counts as
                    // empty and nothing is stored.
                    String title = titleField.getText().toString().trim();
                    if (title.isEmpty()) {
                        Toast.makeText(this, "A note needs a title", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The id passed here is not stored, because addNote lets SQLite assign one.
                    // The note gets the current time and is never marked encrypted from this
                    // dialog.
                    database.addNote(new Note(0, title, new Date(), false));
                    // The whole list is read again and handed to addTasks, so the new note appears
                    // where the newest-first query puts it.
                    adapter.addTasks(database.getNotes());
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    protected void onDestroy() {
        // The helper's connection is closed before the activity is torn down.
        database.close();
        super.onDestroy();
    }
}
