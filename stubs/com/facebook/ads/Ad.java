// Stand-in for the Facebook Audience Network SDK's Ad: no ad service is rebuilt here.
package com.facebook.ads;

/** Any ad that a listener hears of. */
public interface Ad {
}
