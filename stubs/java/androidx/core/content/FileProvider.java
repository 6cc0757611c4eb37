// Stand-in for AndroidX Core's FileProvider (stubs/): content:// URIs for files under the roots named in the provider's FILE_PROVIDER_PATHS xml, and the provider that serves them.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {
    private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";
    private static final Map<String, Map<String, File>> sCache = new HashMap<>();

    private String mAuthority;

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Unlike AndroidX FileProvider, which throws SecurityException when the provider is exported
     * or does not grant URI permissions, this stub checks neither.
     */
    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        mAuthority = info.authority.split(";")[0];
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = canonical(file);
        Map.Entry<String, File> best = null;
        for (Map.Entry<String, File> e : roots(context, authority).entrySet()) {
            String root = e.getValue().getPath();
            if ((path.equals(root) || path.startsWith(root.endsWith("/") ? root : root + "/"))
                    && (best == null || root.length() > best.getValue().getPath().length())) best = e;
        }
        if (best == null) throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        String root = best.getValue().getPath();
        String rel = path.length() <= root.length() ? "" : path.substring(root.endsWith("/") ? root.length() : root.length() + 1);
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(best.getKey()) + '/' + Uri.encode(rel, "/")).build();
    }

    private File getFileForUri(Uri uri) {
        String path = uri.getEncodedPath();
        int split = path.indexOf('/', 1);
        String tag = Uri.decode(path.substring(1, split));
        File root = roots(getContext(), mAuthority).get(tag);
        if (root == null) throw new IllegalArgumentException("Unable to find configured root for " + uri);
        File file = new File(canonical(new File(root, Uri.decode(path.substring(split + 1)))));
        if (!file.getPath().startsWith(root.getPath())) throw new SecurityException("Resolved path jumped beyond configured root");
        return file;
    }

    private static String canonical(File f) {
        try {
            return f.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + f);
        }
    }

    private static Map<String, File> roots(Context context, String authority) {
        synchronized (sCache) {
            Map<String, File> roots = sCache.get(authority);
            if (roots != null) return roots;
            PackageManager pm = context.getPackageManager();
            ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
            if (info == null) throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
            int res = info.metaData != null ? info.metaData.getInt(META_DATA_FILE_PROVIDER_PATHS, 0) : 0;
            XmlResourceParser in = res != 0 ? context.getResources().getXml(res) : info.loadXmlMetaData(pm, META_DATA_FILE_PROVIDER_PATHS);
            if (in == null) throw new IllegalArgumentException("Missing " + META_DATA_FILE_PROVIDER_PATHS + " meta-data");
            roots = new HashMap<>();
            try {
                for (int type = in.next(); type != XmlPullParser.END_DOCUMENT; type = in.next()) {
                    if (type != XmlPullParser.START_TAG) continue;
                    File target = rootDir(context, in.getName());
                    if (target == null) continue;
                    String name = in.getAttributeValue(null, "name");
                    String path = in.getAttributeValue(null, "path");
                    // A missing or empty name is stored as it is; AndroidX FileProvider rejects an
                    // empty name with IllegalArgumentException.
                    roots.put(name, new File(canonical(path == null ? target : new File(target, path))));
                }
            } catch (Exception e) {
                throw new IllegalArgumentException("Failed to parse " + META_DATA_FILE_PROVIDER_PATHS + " meta-data", e);
            } finally {
                in.close();
            }
            sCache.put(authority, roots);
            return roots;
        }
    }

    /**
     * The external-media-path tag that AndroidX FileProvider supports is not recognised here, so
     * such entries get null and are skipped by the parser loop.
     */
    private static File rootDir(Context context, String tag) {
        switch (tag) {
            case "root-path":
                return new File("/");
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-path":
                return Environment.getExternalStorageDirectory();
            case "external-files-path":
                return context.getExternalFilesDir(null);
            case "external-cache-path":
                return context.getExternalCacheDir();
            default:
                return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = getFileForUri(uri);
        if (projection == null) projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        Object[] row = new Object[projection.length];
        // Columns other than display name and size stay in the cursor with null values; AndroidX
        // FileProvider drops them from the returned projection.
        for (int i = 0; i < projection.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(projection[i])) row[i] = file.getName();
            else if (OpenableColumns.SIZE.equals(projection[i])) row[i] = file.length();
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = getFileForUri(uri).getName();
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
        return mime != null ? mime : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(getFileForUri(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return getFileForUri(uri).delete() ? 1 : 0;
    }
}
