package com.zenmeria.chat.contract;

import com.zenmeria.base.ui.BasePresenter;
import com.zenmeria.cloudclinic.order.entity.OrderInfo;

/**
 * The chat with a doctor and the consultation it is held for.
 */
public interface ChatContract {

    /** The chat screen's side. */
    interface ViewApi {
        /** The user's latest consultation with the doctor, or null when there is none. */
        void onOrderInfoLoaded(OrderInfo orderInfo);

        void onInquiryEnded(String orderId, String orderName);

        /** The order's sheet went to the doctor: the chat tells the doctor of it. */
        void onInquiryFormSent(String orderId, String orderName);

        void showToast(String msg);

        /** Whether the chat is still on screen (a fragment's isAdded). */
        boolean isAdded();
    }

    interface PresenterApi extends BasePresenter {
        /** Loads the consultation with the doctor of this id. */
        void loadOrderInfo(String doctorId);

        /** Hands a paid order's sheet to the doctor. */
        void sendOrderStatus(String orderId, String orderName);

        /** Ends the consultation. */
        void endInquiry(String orderId, String orderName);
    }
}
