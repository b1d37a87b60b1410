// Stand-in for the Kuaishou content SDK (not served by any registry): an entry card; the app only
// names the type.
package com.kwad.sdk.api;

public class KsEntryElement {
}
