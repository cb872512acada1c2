/*
 * Abstract base combining the fragment lifecycle class with the doSome contract.
 */
package com.dalberix.dxw.main;

import com.dalberix.dxw.main.fragment4.view.FragmentLifeCycle;

public abstract class DoSomeFragment extends FragmentLifeCycle implements DoSomeInterface{
}
