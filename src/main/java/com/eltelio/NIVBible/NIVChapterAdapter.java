/*
 * Renders each chapter string as a grid cell, showing the string with a trailing dot in
 * R.id.number and the fixed word "Chapter" in R.id.chaptername, both styled with
 * Config.setTextViewFontStyle. A TextHolder kept in the row's tag lets recycled cells skip the
 * findViewById lookups.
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

public class NIVChapterAdapter extends ArrayAdapter {
    List<String> objects;
    TextHolder holder;
    int layoutid;
    Context context;

    public NIVChapterAdapter(Context ctx, int bookresourceid, List lst) {
        super(ctx, bookresourceid, lst);
        this.context = ctx;
        this.layoutid = bookresourceid;
        this.objects = lst;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {

            // The cast requires the Context passed to the constructor to be an Activity; any other
            // Context throws ClassCastException when the first cell is inflated.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutid, parent, false);


            holder = new TextHolder();
            holder.number = row.findViewById(R.id.number);
            holder.txtTitle = row.findViewById(R.id.chaptername);
            row.setTag(holder);
        } else {
            // A recycled cell already carries the holder set when it was inflated, so only its
            // text and style are rewritten below.
            holder = (TextHolder) row.getTag();
        }


        // Example: the entry "3" is shown as "3.".
        holder.number.setText(objects.get(position) + ".");
        holder.txtTitle.setText("Chapter");
        Config.setTextViewFontStyle(context, holder.number);
        Config.setTextViewFontStyle(context, holder.txtTitle);


        return row;
    }

    static class TextHolder {
        TextView number;
        TextView txtTitle;
    }
}
