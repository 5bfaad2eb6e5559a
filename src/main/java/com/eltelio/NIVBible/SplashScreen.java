/*
 * Parses the bundled Bible XML into a list of books, chapters and verses and publishes it in the
 * static field verses, which the reading screens read. loadBible needs only a Context, so other
 * screens can call it when the splash screen was skipped. onCreate parses on the main thread, then
 * starts the book list and finishes, so Back does not return here.
 */
package com.eltelio.NIVBible;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;

import androidx.appcompat.app.AppCompatActivity;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the bundled Bible into verses, then opens the book list and finishes.
 */
public class SplashScreen extends AppCompatActivity {

    /**
     * Null until a loadBible call completes. It is assigned only after the whole file parses, so a
     * failed parse leaves the earlier value in place.
     */
    public static List<NIVBibleBooks> verses = null;

    /**
     * Reads assets/bible.xml, where each BIBLEBOOK (bnumber, bname) holds its CHAPTERs (cnumber)
     * and each CHAPTER its VERS elements (vnumber) with the verse text, in book order.
     */
    public static void loadBible(Context context) {
        List<NIVBibleBooks> books = new ArrayList<>();
        try (InputStream in = context.getAssets().open("bible.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            NIVBibleBooks book = null;
            Chapter chapter = null;
            // Pull events are walked until the end of the document, and only start tags are
            // handled. The current book and chapter stay set until the next BIBLEBOOK or CHAPTER
            // tag replaces them.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("BIBLEBOOK")) {
                    book = new NIVBibleBooks();
                    book.setBnumber(parser.getAttributeValue(null, "bnumber"));
                    book.setBname(parser.getAttributeValue(null, "bname"));
                    book.setCc(new ArrayList<>());
                    books.add(book);
                } else if (parser.getName().equals("CHAPTER")) {
                    chapter = new Chapter();
                    chapter.setCnumber(parser.getAttributeValue(null, "cnumber"));
                    chapter.setVerses(new ArrayList<>());
                    // A CHAPTER joins the most recent BIBLEBOOK and a VERS joins the most recent
                    // CHAPTER, so the file must nest the elements in that order.
                    book.getCc().add(chapter);
                } else if (parser.getName().equals("VERS")) {
                    Verse verse = new Verse();
                    verse.setVnumber(parser.getAttributeValue(null, "vnumber"));
                    // nextText reads the element's text and leaves the parser on its end tag, so
                    // the following next() moves past this verse.
                    verse.setVerse(parser.nextText());
                    chapter.getVerses().add(verse);
                }
            }
        } catch (IOException | XmlPullParserException e) {
            // Read and parse failures become an unchecked exception, so a missing or broken asset
            // stops the caller instead of returning normally.
            throw new IllegalStateException("The bundled Bible cannot be read", e);
        }
        verses = books;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing must finish before the next screen starts, because NIVBookListActivity slices
        // verses in its own onCreate.
        loadBible(this);
        startActivity(new Intent(this, NIVBookListActivity.class));
        finish();
    }
}
