/*
 * Calls the Me requests directly against a fresh test server with a newly signed-up user, without
 * any screen. The tests cover updating the profile and uploading a portrait, saving, updating and
 * deleting addresses so that only one stays the default, and the message a paid and accepted order
 * produces. Results are read back through the same service or the user API with blocking calls.
 */
package com.zenmeria.cloudclinic.me.request;

import static com.zenmeria.testing.TestServer.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.api.service.OrderServiceTest;
import com.zenmeria.cloudclinic.entity.LoginUser;
import com.zenmeria.cloudclinic.me.entity.AddressInfo;
import com.zenmeria.cloudclinic.me.entity.MessageCenterInfo;
import com.zenmeria.cloudclinic.patient.account.UserApi;
import com.zenmeria.testing.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class MeServiceTest {

    private Server server;
    private MeService me;

    @Before
    public void setUp() {
        server = TestServer.start();
        // The service is taken before signing up, and the tests' calls carry the new user's
        // session.
        me = MeRequests.api();
        TestServer.signUp(server, "13800000006", "pw");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void profileAndPortrait() throws Exception {
        me.updateUserInfo(ReqBase.create(data("idCard", "110101200001011234", "name", "甲", "sex", "1"))).blockingFirst();
        File photo = File.createTempFile("head", ".jpg");
        Files.write(photo.toPath(), new byte[]{1});
        // The portrait goes as a multipart part named file holding the one-byte temp file.
        me.uploadHeadPic(MultipartBody.Part.createFormData("file", photo.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), photo))).blockingFirst();
        LoginUser user = UserApi.getService().getUserInfo(new ReqBase<>()).blockingFirst().data;
        assertEquals("甲", user.name);
        assertTrue(Integer.parseInt(user.age) >= 24);
        // The stored portrait is a download URL on this server, not the uploaded file's name.
        assertTrue(user.portrait.startsWith(server.baseUrl() + "download/"));
        // The guide key resolves to a page URL on the same server, which the settings screen test
        // also relies on.
        assertEquals(server.baseUrl() + "info/patientGuide.html",
                me.getAboutMe(ReqBase.create(data("key", "web.info:patient.guide"))).blockingFirst().data.value);
    }

    private List<AddressInfo> addresses() {
        return me.listAddresses(ReqBase.create(data())).blockingFirst().data;
    }

    @Test
    public void addressesKeepOneDefault() {
        me.saveAddress(ReqBase.create(data("receiver", "甲", "telephone", "1", "regionId", "440104", "detailAddr", "一号", "flag", 1)))
                .blockingFirst();
        me.saveAddress(ReqBase.create(data("receiver", "乙", "telephone", "2", "regionId", "440106", "detailAddr", "二号", "flag", 1)))
                .blockingFirst();
        // Both saves ask to be the default, and the list puts the newer one first, so the older
        // address at index 1 has lost its flag.
        assertEquals(0, addresses().get(1).flag);
        AddressInfo first = addresses().get(1);
        // Setting the older address as default again moves the flag back and clears it on the
        // newer one at index 0, while the order of the list stays the same.
        me.updateAddress(ReqBase.create(data("id", first.id, "receiver", "丙", "telephone", "1", "regionId", "440104",
                "detailAddr", "一号", "flag", 1))).blockingFirst();
        assertEquals("丙", addresses().get(1).receiver);
        assertEquals(0, addresses().get(0).flag);
        me.deleteAddress(ReqBase.create(data("id", first.id))).blockingFirst();
        assertEquals(1, addresses().size());
        // A second delete of the same id does not fail the stream; the server answers with a
        // message that the address does not exist.
        assertEquals("地址不存在", me.deleteAddress(ReqBase.create(data("id", first.id))).blockingFirst().getMsg());
    }

    @Test
    public void theDoctorsAnswerArrivesAsAMessageThatIsThenRead() {
        String orderId = OrderServiceTest.saveOrder("sv11");
        // Paying and then accepting the order is what produces the doctor's answer as a message.
        server.pay(orderId);
        server.accept(orderId);
        MessageCenterInfo message = me.listMessages(ReqBase.createList(new ReqBase.ReqPaging())).blockingFirst().data.get(0);
        assertEquals(11, message.linkType);
        assertEquals(0, message.flag);
        // The new message is unread with flag 0 and link type 11, and only the explicit mark call
        // sets its flag to 1.
        assertEquals("1", me.getMessageDetail(ReqBase.create(data("id", message.id))).blockingFirst().data.isConfirm);
        me.markMessageRead(ReqBase.create(data("id", message.id))).blockingFirst();
        assertEquals(1, me.listMessages(ReqBase.createList(new ReqBase.ReqPaging())).blockingFirst().data.get(0).flag);
    }
}
