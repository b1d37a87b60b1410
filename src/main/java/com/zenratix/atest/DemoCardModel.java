/*
 * Pairs a loaded entry element with the scene used to request it.
 */
package com.zenratix.atest;

import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsScene;

public class DemoCardModel {
    public KsEntryElement mEntryElement;
    public KsScene mScene;
}
