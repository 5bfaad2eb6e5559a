/*
 * Stores notes in one SQLite table through SQLiteOpenHelper, which creates the file on the first
 * database call. addNote writes a row and getNotes reads every row back into Note objects. Along
 * the way the creation Date is converted to text and back with DateConverter, and the encrypt flag
 * is stored as 0 or 1.
 */
package com.eltelio.NIVBible.Notes.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eltelio.NIVBible.Notes.model.Note;
import com.eltelio.NIVBible.Notes.util.DateConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * The notes table; creation times are kept as text through DateConverter.
 */
public class NotesDatabase extends SQLiteOpenHelper {

    public NotesDatabase(Context context) {
        super(context, "notes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite assigns id. created_at may be null, while title and encrypt must be present.
        db.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, created_at TEXT, encrypt INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the note under a new id; the note's own id is not used.
     */
    public void addNote(Note note) {
        ContentValues values = new ContentValues();
        values.put("title", note.getTitle());
        values.put("created_at", DateConverter.dateToTimestamp(note.getCreatedAt()));
        values.put("encrypt", note.isEncrypt() ? 1 : 0);
        getWritableDatabase().insert("notes", null, values);
    }

    /**
     * All notes, newest first.
     */
    public List<Note> getNotes() {
        List<Note> notes = new ArrayList<>();
        // created_at is compared as stored text, and id DESC breaks ties, so the later insert of
        // two notes with the same stored time comes first. The try-with-resources closes the
        // cursor.
        try (Cursor cursor = getReadableDatabase().query("notes", new String[]{"id", "title", "created_at", "encrypt"}, null, null, null, null, "created_at DESC, id DESC")) {
            while (cursor.moveToNext()) {
                // Columns are read by their position in the projection, so the projection order
                // and these indexes must change together. Any encrypt value other than 1 reads as
                // false.
                notes.add(new Note(cursor.getInt(0), cursor.getString(1), DateConverter.fromTimestamp(cursor.getString(2)), cursor.getInt(3) == 1));
            }
        }
        return notes;
    }
}
