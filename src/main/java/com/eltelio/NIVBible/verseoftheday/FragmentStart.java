/*
 * Only a container for the listener interface; it holds no state or behaviour.
 */
package com.eltelio.NIVBible.verseoftheday;

/**
 * Holds the callback through which a verse fragment asks its activity for another verse.
 */
public class FragmentStart {

    public interface fragmentEventListener {
        void quoteButtonEvent();
    }
}
