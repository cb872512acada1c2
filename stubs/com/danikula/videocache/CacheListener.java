// Stand-in for AndroidVideoCache (com.danikula:videocache), not served by any registry: cache progress listener; nothing is cached here, so it is never called.
package com.danikula.videocache;

public interface CacheListener {
}
