package app.network;

import android.net.Uri;

import d.c.a.a.b.B;

import java.util.List;
import java.util.Map;

/**
 * Describes one HTTP call; WebRequest.build turns it into a request.
 */
public interface RequestSpec {
    Map<String, Object> getHeaders();
    Map<String, Object> getBody();
    Uri getBaseUri();
    List<f.j<String, Object>> getFormFields();
    B getMethod();
    String getPath();
}
