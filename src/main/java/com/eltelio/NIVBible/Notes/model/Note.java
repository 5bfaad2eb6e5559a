/*
 * Immutable value for one notes row, built by NotesDatabase from query results and compared field
 * by field.
 */
package com.eltelio.NIVBible.Notes.model;

import java.util.Date;
import java.util.Objects;

/**
 * One stored note; two notes are equal when id, title, creation time and encrypt flag all match.
 */
public class Note {
    private final int id;
    private final String title;
    private final Date createdAt;
    private final boolean encrypt;

    public Note(int id, String title, Date createdAt, boolean encrypt) {
        this.id = id;
        this.title = title;
        this.createdAt = createdAt;
        this.encrypt = encrypt;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Note)) {
            return false;
        }
        Note note = (Note) o;
        // Objects.equals lets a null title or null creation time match another null.
        return id == note.id && encrypt == note.encrypt && Objects.equals(title, note.title) && Objects.equals(createdAt, note.createdAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal notes hash alike.
        return Objects.hash(id, title, createdAt, encrypt);
    }
}
