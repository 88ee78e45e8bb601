package app.billing;

import app.api.error.ApiException;

import d.c.a.b.a_2;

import f.b.d_2;

/**
 * Abstraction over where the app token is kept and how it is fetched.
 */
public interface TokenStore
{
    String get();
    boolean isExcludedUrl(String url);
    boolean saveToken(String value);
    Object fetchToken(d_2<? super a_2<String, ? extends ApiException>> continuation);
}
