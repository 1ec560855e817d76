// Stand-in for the Trouter client library (no registry serves it): gives the token that registrations send, a fresh one on refresh.
package com.microsoft.trouterclient.registration;

public interface ISkypetokenProvider {
    String getSkypetoken(boolean refresh);
}
