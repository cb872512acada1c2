/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.dalberix.dxw.community.author.net;

public class AuthorModel {
}
