/*
 * Holds one translation as a plain mutable value that matches a history row without its id: a
 * boxed Long date and the two phrases.
 */
package app.model;

/**
 * One stored translation: when it was made, and both phrases.
 */
public class TranslationRecord {

    public Long date;
    public String original;
    public String translated;

    public TranslationRecord(Long date, String original, String translated) {
        this.date = date;
        this.original = original;
        this.translated = translated;
    }
}
