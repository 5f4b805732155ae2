package com.bradetec.security.pass.broker;

//Security cache of the broker, handed to an authentication provider
//through IAuthentication.setSecurityCache.
public interface IBrokerSecurityCache
{
}
