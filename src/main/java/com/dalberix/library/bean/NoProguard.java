package com.dalberix.library.bean;

/**
 * Marker base class of every bean that Gson fills by reflection: its subclasses keep their field
 * names, which are the JSON keys of the server. It holds no state of its own.
 */
public class NoProguard {
}
