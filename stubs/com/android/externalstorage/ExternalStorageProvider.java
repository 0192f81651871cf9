/*
 * Stand-in for the system's external-storage documents provider (authority
 * com.android.externalstorage.documents), which a device has and Robolectric does not: only what
 * DocumentFile.fromTreeUri(..).listFiles(), getName() and delete() call. It serves the primary
 * volume's files under /storage/emulated/0, with document ids such as primary:Download/Fget/a.mp4.
 * A test registers it under that authority.
 */
package com.android.externalstorage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;

public class ExternalStorageProvider extends ContentProvider {
    private static final String PRIMARY = "primary:";
    private static final String ROOT = "/storage/emulated/0/";

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File file(String documentId) {
        return new File(ROOT + documentId.substring(PRIMARY.length()));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String documentId = DocumentsContract.getDocumentId(uri);
        MatrixCursor cursor = new MatrixCursor(projection);
        boolean children = uri.getPathSegments().size() > 4 && "children".equals(uri.getLastPathSegment());
        File[] files = children ? file(documentId).listFiles() : new File[]{file(documentId)};
        for (File f : files == null ? new File[0] : files) {
            String id = children ? documentId + "/" + f.getName() : documentId;
            MatrixCursor.RowBuilder row = cursor.newRow();
            row.add(Document.COLUMN_DOCUMENT_ID, id);
            // Only the id and display name are filled, and other requested columns stay null,
            // unlike the platform provider, which also reports MIME type, size and flags.
            row.add(Document.COLUMN_DISPLAY_NAME, f.getName());
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"android:deleteDocument".equals(method)) return super.call(method, arg, extras);
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        if (!file(DocumentsContract.getDocumentId(uri)).delete()) {
            throw new IllegalStateException("Failed to delete " + uri);
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Null for every URI here, whereas the platform provider gives the document's MIME type.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
