/*
 * Tests the example authentication provider through its interface. A shared helper configures one
 * user with a password and two roles, and a second user with a password but no roles. The tests
 * check that the provider answers only after init, which users it can look up, and the error code
 * each failure carries.
 */
package com.bradetec.security.pass.broker;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

import examples.AuthenticationExample;

class AuthenticationTest
{
    static IAuthentication provider()
    {
        HashMap config = new HashMap();
        // Roles are one comma-separated string, and authenticate is expected to return them split,
        // in the order written.
        config.put("alice.password", "secret");
        config.put("alice.roles", "Administrators,Developers");
        // This user has no roles entry, and below authenticating with the right password still
        // throws UnauthenticatedException.
        config.put("eve.password", "pw");
        IAuthentication provider = new AuthenticationExample();
        provider.setConfigInfo(config);
        return provider;
    }

    @Test
    void brokerSetsUpTheProviderAndAuthenticates() throws Exception
    {
        IAuthentication provider = provider();
        provider.setSecurityCache(null);
        provider.init();
        assertArrayEquals(new String[] { "Administrators", "Developers" },
                          provider.authenticate("alice", "secret".getBytes()));
        assertEquals("alice", provider.updateUserInfo(new String[] { "alice" })[0].getName());
        // A lookup that names any unconfigured user gives null for the whole request, not a
        // shorter array.
        assertNull(provider.updateUserInfo(new String[] { "alice", "mallory" }));
    }

    @Test
    void failuresCarryTheirErrorCodes() throws Exception
    {
        IAuthentication provider = provider();
        // Authenticating before init fails with code -5, the same code that init itself gives when
        // the configuration is empty.
        ConnectionException notInitialized = assertThrows(ConnectionException.class,
            () -> provider.authenticate("alice", "secret".getBytes()));
        assertEquals(-5, notInitialized.getErrorCode());

        provider.init();
        UnauthenticatedException wrong = assertThrows(UnauthenticatedException.class,
            () -> provider.authenticate("alice", "guess".getBytes()));
        // A wrong password gives a different code, -25, from the one for an uninitialised
        // provider.
        assertEquals(-25, wrong.getErrorCode());
        assertThrows(UnauthenticatedException.class, () -> provider.authenticate("eve", "pw".getBytes()));

        IAuthentication unconfigured = new AuthenticationExample();
        unconfigured.setConfigInfo(new HashMap());
        assertEquals(-5, assertThrows(ConnectionException.class, () -> unconfigured.init()).getErrorCode());
    }
}
