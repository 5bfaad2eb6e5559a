/*
 * Tells DiffUtil how two note lists differ. Rows are paired by note id, and a paired row counts as
 * changed when equals reports a difference. NotesListAdapter builds one of these from its current
 * list and the incoming list and reads both during calculateDiff.
 */
package com.eltelio.NIVBible.Notes.util;

import androidx.recyclerview.widget.DiffUtil;

import com.eltelio.NIVBible.Notes.model.Note;

import java.util.List;

public class NoteDiffUtil extends DiffUtil.Callback {

    List<Note> oldNoteList;
    List<Note> newNoteList;

    public NoteDiffUtil(List<Note> oldNoteList, List<Note> newNoteList) {
        this.oldNoteList = oldNoteList;
        this.newNoteList = newNoteList;
    }

    @Override
    public int getOldListSize() {
        return oldNoteList.size();
    }

    @Override
    public int getNewListSize() {
        return newNoteList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil uses this to find moved and kept rows, and it calls areContentsTheSame only for
        // pairs that this method matches.
        return oldNoteList.get(oldItemPosition).getId() == newNoteList.get(newItemPosition).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        return oldNoteList.get(oldItemPosition).equals(newNoteList.get(newItemPosition));

    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        //you can return particular field for changed item.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
