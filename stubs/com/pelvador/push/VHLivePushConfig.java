// Stand-in for the live-video SDK (com.pelvador), not in this tree and served by no registry: options of a live push.
package com.pelvador.push;

public class VHLivePushConfig {
}
