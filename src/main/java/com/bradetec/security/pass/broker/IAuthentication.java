package com.bradetec.security.pass.broker;

import com.bradetec.security.pass.client.IPasswordUser;

import java.util.HashMap;

//Authentication interface to be implemented by Authentication providers.
//Authentication providers could be plugged in as Sonic Authentication modules
//to communicate with External Authentication Domains.
public interface IAuthentication
{
    /**
     * sets the configuration information.
     * @param info configuration information
     */
    void setConfigInfo(HashMap info);
    
    /**
     * initialization of this provider.
     */
    void init() throws ConnectionException;
    
    
    /**
     * Authenticate a user and credential against an external domain. Returns
     * the given roles to which this user is a part of or if no Roles were
     * returned, throws an exception.
     * @param login login name to be authenticated
     * @param credential credential for this user
     * @return the roles to which this user is a part of
     * @throws ConnectionException       connection to authentication domain failed
     * @throws UnauthenticatedException  user/credential is not authenticated or
     *                                   the user is not part of any role
     */
    String[] authenticate(String login, byte[] credential)
        throws ConnectionException, UnauthenticatedException;
    
    /**
     * sets the security cache for this provider
     * @param cache security cache
     */
    void setSecurityCache(IBrokerSecurityCache cache);
    
    
    /**
     * updates user information for given users. This method either returns an
     * array of {@link IPasswordUser} interfaces corresponding to the users
     * requested in the given String array of usernames, or returns null if
     * information for those users could not be found.
     * 
     * Throws ConnectionException if there is a connection error with the
     * authentication domain.
     * 
     * @param   users   array of username string whose information 
     *                  is needed.
     * @return  array of {@link IPasswordUser} interfaces corresponding to the 
     *          users requested in the given String array of usernames, or
     *          returns null if information for those users could not be found.
     * @throws ConnectionException       connection to authentication domain failed
     */
    IPasswordUser[] updateUserInfo(String[] users)
        throws  ConnectionException;
}
