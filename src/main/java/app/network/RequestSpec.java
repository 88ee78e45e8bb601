/*
 * Describes one HTTP call; WebRequest.build joins base URI and path, picks the method, adds
 * headers and JSON-encodes any non-null body.
 */
package app.network;

import android.net.Uri;

import com.github.kittinunf.fuel.core.Method;

import java.util.List;
import java.util.Map;

public interface RequestSpec {
    Map<String, Object> getHeaders();
    Map<String, Object> getBody();
    Uri getBaseUri();
    List<kotlin.Pair<String, Object>> getFormFields();
    Method getMethod();
    String getPath();
}
