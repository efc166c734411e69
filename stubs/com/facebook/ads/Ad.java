// Stand-in for Facebook Audience Network's Ad (ad service, not served).
package com.facebook.ads;

/**
 * Unlike the library interface, this one declares no methods.
 */
public interface Ad {
}
