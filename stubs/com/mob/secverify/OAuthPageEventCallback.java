// Stand-in for the MobTech SecVerify authorization page events (not served by any registry).
package com.mob.secverify;

/**
 * Each page event has its own one-method handler type, collected in OAuthPageEventResultCallback.
 * In this stub the setters only store the handlers, and nothing here ever calls them. The
 * SecVerify SDK calls them as its authorization page raises each event.
 */
public interface OAuthPageEventCallback {
    void initCallback(OAuthPageEventResultCallback cb);

    interface PageOpenedCallback {
        void handle();
    }

    interface LoginBtnClickedCallback {
        void handle();
    }

    interface AgreementPageClosedCallback {
        void handle();
    }

    interface AgreementClickedCallback {
        void handle();
    }

    interface CusAgreement1ClickedCallback {
        void handle();
    }

    interface CusAgreement2ClickedCallback {
        void handle();
    }

    interface CheckboxStatusChangedCallback {
        void handle(boolean checked);
    }

    interface PageClosedCallback {
        void handle();
    }

    /** Collects the page's event handlers. */
    class OAuthPageEventResultCallback {
        PageOpenedCallback pageOpened;
        LoginBtnClickedCallback loginBtnClicked;
        AgreementPageClosedCallback agreementPageClosed;
        AgreementClickedCallback agreementPageOpened;
        CusAgreement1ClickedCallback cusAgreement1Clicked;
        CusAgreement2ClickedCallback cusAgreement2Clicked;
        CheckboxStatusChangedCallback checkboxStatusChanged;
        PageClosedCallback pageClosed;

        public void pageOpenCallback(PageOpenedCallback cb) {
            pageOpened = cb;
        }

        public void loginBtnClickedCallback(LoginBtnClickedCallback cb) {
            loginBtnClicked = cb;
        }

        public void agreementPageClosedCallback(AgreementPageClosedCallback cb) {
            agreementPageClosed = cb;
        }

        public void agreementPageOpenedCallback(AgreementClickedCallback cb) {
            agreementPageOpened = cb;
        }

        public void cusAgreement1ClickedCallback(CusAgreement1ClickedCallback cb) {
            cusAgreement1Clicked = cb;
        }

        public void cusAgreement2ClickedCallback(CusAgreement2ClickedCallback cb) {
            cusAgreement2Clicked = cb;
        }

        public void checkboxStatusChangedCallback(CheckboxStatusChangedCallback cb) {
            checkboxStatusChanged = cb;
        }

        public void pageCloseCallback(PageClosedCallback cb) {
            pageClosed = cb;
        }
    }
}
