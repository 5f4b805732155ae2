/*
 * Checks logins against a map of user settings: for a login L, "L.password" holds its password and
 * "L.roles" its comma-separated roles. setConfigInfo hands the map over and init checks it and
 * sets the flag that authenticate and updateUserInfo both require. Calls must come in that order,
 * or those two throw ConnectionException. main plays the caller with two fixed users.
 */
package examples;

import java.util.HashMap;

import com.bradetec.security.pass.broker.ConnectionException;
import com.bradetec.security.pass.broker.IAuthentication;
import com.bradetec.security.pass.broker.IBrokerSecurityCache;
import com.bradetec.security.pass.broker.UnauthenticatedException;
import com.bradetec.security.pass.client.IPasswordUser;
import progress.message.client.ESecurityGeneralException;

/**
 * An authentication provider whose domain is its configuration: for each
 * user, "login.password" and "login.roles" (roles separated by commas).
 * Its main does the broker's part: sets the configuration, inits the
 * provider and authenticates the user given on the command line.
 *
 * Usage: AuthenticationExample login credential
 */
public class AuthenticationExample implements IAuthentication
{
    /**
     * Every value is cast to String on lookup, so a value of another type fails with
     * ClassCastException.
     */
    private HashMap config;
    private IBrokerSecurityCache cache;
    /**
     * Set only by init on a non-empty map; a failed init leaves it false.
     */
    private boolean initialized = false;

    public void setConfigInfo(HashMap info)
    {
        config = info;
    }

    public void setSecurityCache(IBrokerSecurityCache cache)
    {
        this.cache = cache;
    }

    public void init() throws ConnectionException
    {
        if (config == null || config.isEmpty())
            throw new ConnectionException("No users configured");
        initialized = true;
    }

    public String[] authenticate(String login, byte[] credential)
        throws ConnectionException, UnauthenticatedException
    {
        if (!initialized)
            throw new ConnectionException();
        // The credential is decoded with the platform charset. A missing password, a null
        // credential and a mismatch all give the same exception, so the caller can't tell them
        // apart.
        String password = (String) config.get(login + ".password");
        if (password == null || credential == null || !password.equals(new String(credential)))
            throw new UnauthenticatedException("Invalid login or credential for " + login);
        String roles = (String) config.get(login + ".roles");
        // A roles value of only spaces counts as none, so a user with a password but blank roles
        // is still refused.
        if (roles == null || roles.trim().length() == 0)
            throw new UnauthenticatedException(login + " is not part of any role");
        // Parts are not trimmed: "Administrators,Developers" gives two roles, but "A, B" would
        // give "A" and " B".
        return roles.split(",");
    }

    public IPasswordUser[] updateUserInfo(String[] users) throws ConnectionException
    {
        if (!initialized)
            throw new ConnectionException();
        // Index-aligned with users: found[i] answers users[i].
        IPasswordUser[] found = new IPasswordUser[users.length];
        for (int i = 0; i < users.length; i++)
        {
            final String name = users[i];
            final String password = (String) config.get(name + ".password");
            // One unknown name makes the whole answer null, even when every other name was found.
            if (password == null)
                return null;
            found[i] = new IPasswordUser()
            {
                public String getName() { return name; }
                public byte[] getPassword() { return password.getBytes(); }
            };
        }
        return found;
    }

    public static void main(String[] args)
    {
        if (args.length < 2)
        {
            System.out.println("usage: AuthenticationExample login credential");
            System.exit(2);
        }
        HashMap config = new HashMap();
        config.put("alice.password", "wonderland");
        config.put("alice.roles", "Administrators,Developers");
        config.put("bob.password", "builder");
        config.put("bob.roles", "Developers");

        IAuthentication provider = new AuthenticationExample();
        try
        {
            provider.setConfigInfo(config);
            provider.init();
            // Encoded with the platform charset, the same one authenticate decodes with.
            String[] roles = provider.authenticate(args[0], args[1].getBytes());
            System.out.println(args[0] + " authenticated, roles: " + String.join(", ", roles));
            // Runs after authenticate succeeded, so the login has a password and users[0] exists.
            // For "alice wonderland" it prints roles Administrators, Developers and a 10-byte
            // password.
            IPasswordUser[] users = provider.updateUserInfo(new String[] { args[0] });
            System.out.println("user info: " + users[0].getName() + " (password of "
                + users[0].getPassword().length + " bytes)");
        }
        catch (ESecurityGeneralException e)
        {
            // Exit status 1 marks a provider failure; a usage error exits with 2.
            System.out.println("error " + e.getErrorCode() + ": " + e.getMessage());
            System.exit(1);
        }
    }
}
