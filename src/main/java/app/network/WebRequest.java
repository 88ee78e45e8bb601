/*
 * Turns a RequestSpec into a Fuel Request, which it returns without running. The URL is the spec's
 * base URI with its path replaced by the spec's path. The method selects Fuel post or get, with
 * the form fields as parameters. Headers are added if present, and a non-null body is serialized
 * with JSONObject and set as a UTF-8 JSON body. create simply delegates to build.
 */
package app.network;

import com.github.kittinunf.fuel.core.Request;

import java.util.Map;

import org.json.JSONObject;

public final class WebRequest {
    public static final WebRequest Companion = null;
    public static final String tag;

    static {
        // The class's simple name, read in build's unsupported-method branch.
        String simpleName = WebRequest.class.getSimpleName();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(simpleName, "WebRequest::class.java.simpleName");
        tag = simpleName;
    }

    /**
     * The version check's name for build.
     */
    public static Request create(RequestSpec spec) {
        return build(spec);
    }

    public static final Request build(RequestSpec spec) {

        if (spec == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(spec, "specs");
            throw null;
        }

        String url = spec.getBaseUri().buildUpon().path(spec.getPath()).toString();

        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(url, "specs.baseURL.buildUpon(\u2026th(specs.path).toString()");

        Request request;
        switch( spec.getMethod() ) {
            case POST:
                request = com.github.kittinunf.fuel.Fuel.INSTANCE.post(url, spec.getFormFields());
                break;
            // Methods other than POST and GET build a message, then fall through into the GET case
            // and are sent as GET.
            default:
                String tag = WebRequest.tag;
                StringBuilder message = new StringBuilder("The method is not supported: ");
                message.append( spec.getMethod() );
                message.toString();
                // unsupported methods fall back to GET
            case GET:
                request = com.github.kittinunf.fuel.Fuel.INSTANCE.get(url, spec.getFormFields());
                break;
        }

        Map<String, Object> localHeaders = spec.getHeaders();
        // All headers are added in one call; a null map skips this step.
        if( localHeaders != null ) request.header(localHeaders);

        Map<String, Object> localBody = spec.getBody();
        if (localBody != null) {
            // JSONObject copies the map's entries, so an Integer app id serializes as a number and
            // strings as quoted text.
            JSONObject json = new JSONObject(localBody);
            String bodyJsonString = json.toString();

            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bodyJsonString, "obj.toString()");
            com.github.kittinunf.fuel.core.extensions.JsonBodyKt.jsonBody(request, bodyJsonString, kotlin.text.Charsets.UTF_8);
        }

        return request;
    }
}
