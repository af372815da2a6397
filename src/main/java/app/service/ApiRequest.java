package app.service;

/** A request to a provider's API, with the account's auth token. */
public class ApiRequest {
    public String auth;
}
