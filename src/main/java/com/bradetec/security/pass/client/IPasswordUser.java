package com.bradetec.security.pass.client;

//A user known to an external authentication domain, with its password,
//as answered by IAuthentication.updateUserInfo.
public interface IPasswordUser
{
    /**
     * @return the user's login name
     */
    String getName();

    /**
     * @return the user's password
     */
    byte[] getPassword();
}
