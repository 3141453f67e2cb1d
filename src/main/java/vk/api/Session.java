/*
 * Exposes a user id, an access token and a secret through getters.
 */
package vk.api;

public interface Session {

    long getUserId();

    String getAccessToken();

    String getSecret();
}
