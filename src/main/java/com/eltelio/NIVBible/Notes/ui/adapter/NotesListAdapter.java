/*
 * Shows notes as RecyclerView rows, each with its title, its formatted creation date and a lock
 * icon when the note is encrypted. The adapter keeps the list it was given and reads rows from it.
 * addTasks replaces that list's contents and has NoteDiffUtil work out which rows were added,
 * removed or changed, so RecyclerView updates only those rows.
 */
package com.eltelio.NIVBible.Notes.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelio.NIVBible.Notes.model.Note;
import com.eltelio.NIVBible.Notes.util.AppUtils;
import com.eltelio.NIVBible.Notes.util.NoteDiffUtil;
import com.eltelio.NIVBible.R;

import java.util.List;

public class NotesListAdapter extends RecyclerView.Adapter<NotesListAdapter.CustomViewHolder> {

    /**
     * This list is shared with the constructor's caller and cleared and refilled in place by
     * addTasks, so it must be a mutable list.
     */
    private List<Note> notes;

    public NotesListAdapter(List<Note> notes) {
        this.notes = notes;
    }

    protected class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView itemTitle;
        private TextView itemTime;

        public CustomViewHolder(View view) {
            super(view);
            this.itemTitle = view.findViewById(R.id.item_title);
            this.itemTime = view.findViewById(R.id.item_desc);
        }
    }

    public void addTasks(List<Note> tasks) {
        // The diff has to be calculated before the clear below, because the callback reads this
        // same list object; clearing first would make the old list match the new one, and no
        // changes would be reported.
        final NoteDiffUtil noteDiffUtil = new NoteDiffUtil(notes, tasks);
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(noteDiffUtil);
        notes.clear();
        notes.addAll(tasks);

        // Updates are sent only after the list holds the new notes, so rows that RecyclerView
        // rebinds read the new data through getItem.
        result.dispatchUpdatesTo(this);
    }

    public Note getItem(int position) {
        return notes.get(position);
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public void onBindViewHolder(NotesListAdapter.CustomViewHolder customViewHolder, int i) {
        Note item = getItem(i);
        customViewHolder.itemTitle.setText(item.getTitle());
        customViewHolder.itemTime.setText(AppUtils.getFormattedDateString(item.getCreatedAt()));

        // Both branches set the drawables because holders are reused; without the else, a row
        // reused from an encrypted note would keep its lock icon.
        if (item.isEncrypt())
            customViewHolder.itemTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lock, 0);
        else
            customViewHolder.itemTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

    }

    @Override
    public NotesListAdapter.CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //create the view holder for every item in view
        //inflate the note_list_item layout with the parent(viewGroup) context
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.note_list_item, null);
        CustomViewHolder customViewHolder = new CustomViewHolder(view);

        return customViewHolder;
    }
}
