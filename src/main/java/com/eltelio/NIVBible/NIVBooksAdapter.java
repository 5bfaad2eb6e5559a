/*
 * Shows one row per NIVBibleBooks entry, putting the book's getBname() into the R.id.title view
 * and styling it with Config.setTextViewFontStyle. A TextHolder kept in the row's tag lets
 * recycled rows skip the findViewById lookups.
 */
package com.eltelio.NIVBible;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.eltelio.NIVBible.app.Config;

import java.util.List;

public class NIVBooksAdapter extends ArrayAdapter {
    List<NIVBibleBooks> objects;
    TextHolder holder;
    int layoutid;
    Context context;

    public NIVBooksAdapter(Context ctx, int bookresourceid, List lst) {
        super(ctx, bookresourceid, lst);
        this.context = ctx;
        this.layoutid = bookresourceid;
        // The same list object is also handed to the ArrayAdapter superclass, so getView and the
        // superclass read one list.
        this.objects = lst;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {

            // The cast requires the Context given to the constructor to be an Activity; any other
            // Context throws ClassCastException the first time a row is inflated.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutid, parent, false);


            holder = new TextHolder();
            holder.bookname = row.findViewById(R.id.title);
            holder.noofchapters = row.findViewById(R.id.noofchapters);
            row.setTag(holder);
        } else {
            // A recycled row already carries the holder set in the branch above, so only the text
            // for the new position is written below.
            holder = (TextHolder) row.getTag();
        }

        // position comes from the superclass count, so it stays within this list as long as the
        // list is not changed elsewhere.
        NIVBibleBooks object = objects.get(position);

        holder.bookname.setText(object.getBname());
        Config.setTextViewFontStyle(context, holder.bookname);


        return row;
    }

    static class TextHolder {
        TextView bookname;
        TextView noofchapters;
    }
}
