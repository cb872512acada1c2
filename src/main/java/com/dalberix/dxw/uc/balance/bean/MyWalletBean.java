/*
 * Wallet data with two balances, dragon and tiger. Both use the DragonBean shape, so each side has
 * the same set of fields. All members are plain getters and setters with no defaults, so any
 * field, including either side, may be null.
 */
package com.dalberix.dxw.uc.balance.bean;

import com.dalberix.library.bean.NoProguard;

public class MyWalletBean extends NoProguard{

    /**
     * Both sides share DragonBean, so code that shows one balance can show the other unchanged.
     */
    private DragonBean dragon;
    private DragonBean tiger;

    public DragonBean getDragon() {
        return dragon;
    }

    public void setDragon(DragonBean dragon) {
        this.dragon = dragon;
    }

    public DragonBean getTiger() {
        return tiger;
    }

    public void setTiger(DragonBean tiger) {
        this.tiger = tiger;
    }

    /**
     * One balance: the amount, detail and intro texts, an intro URL, and a payment state with its
     * display text. All are kept as strings, including the balance.
     */
    public static class DragonBean extends NoProguard{

        private String  balance;
        private String detail_text;
        private String intro_text;
        private String intro_url;
        /**
         * The state is stored as text and is not interpreted anywhere in this class.
         */
        private String pay_state;
        private String pay_text;
        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getDetail_text() {
            return detail_text;
        }

        public void setDetail_text(String detail_text) {
            this.detail_text = detail_text;
        }

        public String getIntro_text() {
            return intro_text;
        }

        public void setIntro_text(String intro_text) {
            this.intro_text = intro_text;
        }

        public String getIntro_url() {
            return intro_url;
        }

        public void setIntro_url(String intro_url) {
            this.intro_url = intro_url;
        }

        public String getPay_state() {
            return pay_state;
        }

        public void setPay_state(String pay_state) {
            this.pay_state = pay_state;
        }

        public String getPay_text() {
            return pay_text;
        }

        public void setPay_text(String pay_text) {
            this.pay_text = pay_text;
        }
    }
}
