package app.network;

import d.c.a.a.b.D;

import java.util.Map;

import org.json.JSONObject;

public final class WebRequest {
    public static final WebRequest Companion = null;
    public static final String tag;

    static {
        String simpleName = WebRequest.class.getSimpleName();
        f.d.b.i.a(simpleName, "WebRequest::class.java.simpleName");
        tag = simpleName;
    }

    public static final D build(RequestSpec spec) {

        if (spec == null) {
            f.d.b.i.a("specs");
            throw null;
        }

        // path() replaces any path already on the base URI, so getPath must give the full path
        // from the root.
        String url = spec.getBaseUri().buildUpon().path(spec.getPath()).toString();

        f.d.b.i.a(url, "specs.baseURL.buildUpon(\u2026th(specs.path).toString()");

        D request;
        switch( spec.getMethod() ) {
            case POST:
                request = d.c.a.a.a_2.b.c.b(url, spec.getFormFields());
                break;
            // Any other method builds a message, then falls through to the GET case.
            default:
                String tag = WebRequest.tag;
                StringBuilder message = d.b.c.a.a_2.a("The method is not supported: ");
                message.append( spec.getMethod() );
                message.toString();
                // unsupported methods fall back to GET
            case GET:
                request = d.c.a.a.a_2.b.c.a(url, spec.getFormFields());
                break;
        }

        Map<String, Object> localHeaders = spec.getHeaders();
        // Headers and body are optional; a null map skips that step.
        if( localHeaders != null ) request.a(localHeaders);

        Map<String, Object> localBody = spec.getBody();
        if (localBody != null) {
            // The body is serialized by JSONObject, so its values must be types JSONObject can
            // encode.
            JSONObject json = new JSONObject(localBody);
            String bodyJsonString = json.toString();

            f.d.b.i.a(bodyJsonString, "obj.toString()");
            a.a.a.a.c_2.a(request, bodyJsonString, null, 2, null);
        }

        return request;
    }
}
