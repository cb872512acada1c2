/*
 * Keeps a lazily created list of Observer instances and passes each payment or third-party-login
 * event to every registered observer, in the order they were added. addObserver creates the list
 * on first use. Every notify method and removeObserver first asks hasObservers and returns at once
 * when the list is null or empty, so calls made before any registration do nothing. The list is an
 * ArrayList, so adding the same observer twice makes it receive each event twice, and
 * removeObserver drops only one occurrence.
 */
package com.dalberix.dxw.pay.observer;

import com.dalberix.dxw.pay.PayPlatform;
import com.dalberix.dxw.sns.thirdlogin.LoginResult;
import com.dalberix.dxw.sns.thirdlogin.platform.LoginPlatform;

import java.util.ArrayList;

public class ObservableImp implements PayObservable{

    @Override
    public void addObserver(Observer observer) {
        // The list is created on the first add rather than at construction, so the other methods
        // depend on the null check in hasObservers when nothing was ever added.
        if(observers == null) {
            observers = new ArrayList<>();
        }
        observers.add(observer);
    }

    @Override
    public void cancelObservers(LoginPlatform loginType) {
        if(hasObservers()){
            return;
        }
        for(Observer observer: observers){
            observer.thirdLoginCancel(loginType);
        }
    }

    @Override
    public void failedObservers(Object obj, LoginPlatform thirdPlatform) {
        if(hasObservers()){
            return;
        }
        for(Observer observer: observers){
            observer.thirdLoginFailed(obj, thirdPlatform);
        }
    }

    @Override
    public void payFailed(PayPlatform payPlatform) {
        if(hasObservers()){
            return;
        }
        for(Observer observer: observers){
            observer.payFailed(payPlatform);
        }
    }

    @Override
    public void paySuccess(PayPlatform payPlatform) {
        if(hasObservers()){
            return;
        }
        for(Observer observer: observers){
            observer.paySuccess(payPlatform);
        }
    }

    @Override
    public void payUserCancel(PayPlatform payPlatform) {
        if(hasObservers()){
            return;
        }
        for(Observer observer: observers){
            observer.payUserCancel(payPlatform);
        }
    }

    @Override
    public void removeObserver(Observer observer) {
        if(hasObservers()){
            return;
        }
        observers.remove(observer);
    }

    @Override
    public void successObservers(Object data, LoginPlatform loginType, LoginResult loginResult) {
        if(hasObservers()){
            return;
        }
        for(Observer observer: observers){
            observer.thirdLoginSuccess(data, loginType, loginResult);
        }
    }

    // true when there is no observer to notify
    private boolean hasObservers() {
        return observers == null || observers.size() <= 0;
    }

    private ArrayList<Observer> observers;
}
