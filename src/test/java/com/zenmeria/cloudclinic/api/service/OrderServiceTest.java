/*
 * Tests the order service against a test server that is started before each test and stopped after
 * it, with a fixed account signed up in between. One test takes a picture-and-text consultation
 * from unpaid, through payment, the payment callback and a refund, then counts it in the order
 * lists. The other takes a video consultation through acceptance, recorded time, an illness update
 * and finishing. saveOrder creates each consultation with doc1 and returns its id. detail re-reads
 * the order after every step, so each assertion sees the server's state as that step left it.
 */
package com.zenmeria.cloudclinic.api.service;

import static com.zenmeria.testing.TestServer.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.home.api.DoctorRequest;
import com.zenmeria.cloudclinic.home.entity.ReqOrderInfo;
import com.zenmeria.cloudclinic.order.api.InquisitionApi;
import com.zenmeria.cloudclinic.order.entity.IllnessUpdate;
import com.zenmeria.cloudclinic.order.entity.OrderDetailInfo;
import com.zenmeria.cloudclinic.order.entity.OrderInfo;
import com.zenmeria.pay.PayDataInfo;
import com.zenmeria.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class OrderServiceTest {

    /**
     * Started in setUp and stopped in tearDown, so no order or account carries over from one test
     * to the next.
     */
    private Server server;
    private OrderService orders;

    @Before
    public void setUp() {
        server = TestServer.start();
        orders = OrderApi.getOrderService();
        // The account is signed up before any order is made, so every request in a test runs after
        // this sign-up.
        TestServer.signUp(server, "13800000004", "pw");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A consultation with doc1 through the service given (sv11 picture and text, sv12 video).
     */
    public static String saveOrder(String serviceId) {
        ReqOrderInfo order = new ReqOrderInfo();
        order.doctorId = "doc1";
        order.serviceId = serviceId;
        order.illness = new ReqOrderInfo.IllnessBean();
        order.illness.userName = "病人甲";
        order.illness.description = "头晕";
        // blockingFirst waits for the first response, and the returned id is what every later call
        // in the test keys on.
        return DoctorRequest.getApi().saveOrder(ReqBase.create(order)).blockingFirst().data.id;
    }

    private OrderDetailInfo detail(String id) {
        // Each call fetches the order again rather than keeping a copy, so an assertion made after
        // a step reads what that step changed.
        return orders.getOrderById(ReqBase.create(data("id", id))).blockingFirst().data;
    }

    @Test
    public void aConsultationIsPaidOnlyByTheProviderThenRefunded() {
        String id = saveOrder("sv11");
        // A freshly saved order reports 待支付 before any payment call.
        assertEquals("待支付", detail(id).illnessStatus);
        // The request sends price 0, yet the test expects an amount of 20.00, so the charged
        // amount comes from the server's side and not from the request.
        PayDataInfo payment = orders.payOrder(ReqBase.create(data("businessId", id, "businessType", 1, "payType", 1, "price", 0)))
                .blockingFirst().data;
        assertEquals("20.00", payment.amount);
        // A callback with success true is what moves payFlag to 1.
        orders.payCallback(ReqBase.create(data("businessId", id, "businessType", 1, "payType", 1, "resultStr", "{}", "success", true)))
                .blockingFirst();
        assertEquals(1, detail(id).payFlag);
        // A business id that matches no order gets the message 订单不存在 back instead of payment data.
        assertEquals("订单不存在", orders.payOrder(ReqBase.create(data("businessId", "o0", "payType", 1))).blockingFirst().getMsg());

        // The server then completes the payment, and server.pay returns true. Only after this is
        // the order expected to allow a refund.
        assertTrue(server.pay(id));
        assertTrue(detail(id).allowedRefund);
        assertTrue(orders.refundOrder(ReqBase.create(data("orderId", id, "reason", "no time"))).blockingFirst().isOk());
        // A granted refund leaves payFlag at 6. Asking a second time is refused with 该订单不能退款.
        assertEquals(6, detail(id).payFlag);
        assertEquals("该订单不能退款", orders.refundOrder(ReqBase.create(data("orderId", id))).blockingFirst().getMsg());
        // The refunded order still lists under orderType 1, while orderType 2 lists nothing for
        // this account.
        assertEquals(1, orders.listOrders(ReqBase.create(data("orderType", 1))).blockingFirst().data.size());
        assertEquals(0, orders.listOrders(ReqBase.create(data("orderType", 2))).blockingFirst().data.size());
    }

    @Test
    public void aVideoConsultationRunsToItsEnd() {
        String id = saveOrder("sv12");
        // Acceptance fails while the order is unpaid and succeeds once server.pay has run.
        assertFalse(server.accept(id));
        server.pay(id);
        assertTrue(server.accept(id));
        orders.addDurationUse(ReqBase.create(data("orderId", id, "time", 12))).blockingFirst();
        OrderInfo inquiry = InquisitionApi.getInquisitionService()
                .queryInquisition(ReqBase.create(data("doctorId", "doc1"))).blockingFirst().data;
        // After 12 units are recorded, 18 remain. If nothing had been used before, that means a
        // duration of 30.
        assertEquals(18, inquiry.duration - inquiry.durationUsed);
        assertEquals("病人甲", inquiry.infoIllness.userName);

        IllnessUpdate update = new IllnessUpdate();
        update.id = inquiry.illnessId;
        update.description = "头晕加重";
        // The images string holds two names separated by a semicolon, and the order detail later
        // reports an imageList of size 2.
        update.images = "f1.jpg;f2.jpg";
        assertTrue(InquisitionApi.getInquisitionService().submitIllnessUpdate(ReqBase.create(update)).blockingFirst().isOk());
        assertEquals(2, detail(id).illnessInfo.imageList.size());
        assertEquals("头晕加重", detail(id).illnessInfo.description);

        orders.launchFinish(ReqBase.create(data("id", id))).blockingFirst();
        // After launchFinish, the order's illnessStatus reads 问诊结束.
        assertEquals("问诊结束", detail(id).illnessStatus);
    }
}
