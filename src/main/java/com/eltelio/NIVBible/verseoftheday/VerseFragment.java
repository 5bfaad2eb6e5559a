/*
 * Shows one verse of the day. When its view is built it fills in the title colour, date and a
 * randomly chosen verse through Helpers, and turns the text white when Config reports dark mode.
 * It adds a menu whose next-verse item asks the host activity, cast to
 * FragmentStart.fragmentEventListener, to swap in a new fragment.
 */
package com.eltelio.NIVBible.verseoftheday;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltelio.NIVBible.R;
import com.eltelio.NIVBible.app.Config;

public class VerseFragment extends Fragment {
    Context context;

    final String LOG_TAG = "votd";

    // Fragment constructor
    public VerseFragment() {}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Application context is kept for Helpers to read resources; it is set on attach, before
        // onCreateView needs it.
        context = activity.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reports that this fragment contributes to the options menu
        setHasOptionsMenu(true);

        Log.d(LOG_TAG, "Executing QuoteFragment.onCreate()");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_verse, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_next_verse) {
            ((FragmentStart.fragmentEventListener) getActivity()).quoteButtonEvent();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d(LOG_TAG, "Executing QuoteFragment.onCreateView()");
        TextView tvQuote;
        TextView tvDate;
        TextView tvTitle;

        Helpers helpers = new Helpers(context);
        // With a null parent, the layout params on the root element of fragment_verse are not
        // applied.
        View rootView = inflater.inflate(R.layout.fragment_verse, null);

        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvDate = rootView.findViewById(R.id.dateTextView);
        tvQuote = rootView.findViewById(R.id.quoteTextView);

        tvDate.setText(helpers.getDateTime());
        // A fresh random pick happens each time the view is created, so a recreated fragment can
        // show a different verse.
        tvQuote.setText(helpers.getRandomQuote());

        // Only dark mode overrides the colours; otherwise the layout's own text colours stay.
        if (Config.isDarkMode(getActivity())) {
            tvTitle.setTextColor(getActivity().getResources().getColor(R.color.white));
            tvDate.setTextColor(getActivity().getResources().getColor(R.color.white));
            tvQuote.setTextColor(getActivity().getResources().getColor(R.color.white));
        }

        return rootView;
    }
}
