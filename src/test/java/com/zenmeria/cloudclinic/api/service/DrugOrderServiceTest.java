/*
 * Covers prescriptions and drug orders on a local test server. setUp signs up a user, runs an sv13
 * order through payment and acceptance, has the doctor prescribe two drugs, and collects the
 * prescription's sheet ids that the tests pass as recipeIds. One test asks for a quote and
 * delivery ways for those sheets, lists nearby pharmacies and reads drug instructions. The other
 * test saves an address, creates a drug order once, checks that a repeat is refused, and pays the
 * order through the provider before reading it back.
 */
package com.zenmeria.cloudclinic.api.service;

import static com.zenmeria.testing.TestServer.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenmeria.cloudclinic.api.ReqBase;
import com.zenmeria.cloudclinic.me.request.MeRequests;
import com.zenmeria.cloudclinic.order.api.InquisitionApi;
import com.zenmeria.cloudclinic.order.api.InquisitionService;
import com.zenmeria.cloudclinic.order.entity.ConfirmOrder;
import com.zenmeria.cloudclinic.order.entity.DiagnoseDetailsInfo;
import com.zenmeria.cloudclinic.order.entity.DrugOrderListInfo;
import com.zenmeria.cloudclinic.order.entity.RecipeInfo;
import com.zenmeria.cloudclinic.order.entity.ShopInfo;
import com.zenmeria.pay.PayDataInfo;
import com.zenmeria.testing.TestServer;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class DrugOrderServiceTest {

    private Server server;
    private DrugOrderService drugOrders;
    /**
     * Filled in setUp from the prescription details. Both tests send these ids as recipeIds.
     */
    private List<String> sheetIds = new ArrayList<>();

    /**
     * The doctor prescribes amoxicillin (25.00) and astragalus (15 g at 0.06, 7 doses: 6.30).
     */
    @Before
    public void setUp() {
        server = TestServer.start();
        drugOrders = DrugOrderApi.getDrugOrderService();
        TestServer.signUp(server, "13800000005", "pw");
        String orderId = OrderServiceTest.saveOrder("sv13");
        server.pay(orderId);
        server.accept(orderId);
        // The doctor prescribes dr1 and dr3 for this diagnosis, and the call returns the new
        // prescription's id.
        String recipeId = server.prescribe(orderId, "高血压", "dr1", "dr3");
        InquisitionService inquisition = InquisitionApi.getInquisitionService();
        RecipeInfo recipe = inquisition.listRecipes(ReqBase.createList(new ReqBase.ReqPaging())).blockingFirst().data.get(0);
        assertEquals(recipeId, recipe.id);
        // recipeNum is 2, one for each prescribed drug.
        assertEquals(2, recipe.recipeNum);
        // Each detail sheet's id is collected for the orders below.
        for (DiagnoseDetailsInfo sheet : inquisition.listRecipeDetails(ReqBase.create(data("id", recipeId))).blockingFirst().data) {
            sheetIds.add(sheet.id);
        }
        // Looking the details up by order id gives the same two sheets, so either key reaches the
        // prescription.
        assertEquals(2, inquisition.listRecipeDetails(ReqBase.create(data("orderId", orderId))).blockingFirst().data.size());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pharmaciesNearAPointQuoteAndInstructions() {
        // The quote is computed for a point with the collected sheets, and shop2 comes back as the
        // closest shop.
        ConfirmOrder quote = OrderApi.getOrderService().getConfirmOrder(ReqBase.create(
                data("lat", 23.1291, "lng", 113.2644, "recipeIds", sheetIds))).blockingFirst().data;
        assertEquals("shop2", quote.closestShop.id);
        // Prices are in cents: 15 g at 0.06 for 7 doses is 6.30, or 630.
        assertEquals(630, quote.cnPrice);
        // The total is amoxicillin's 2500 plus the 630 herbal charge plus 1000.
        assertEquals(2500 + 630 + 1000, quote.totalPrice);
        assertEquals(3, OrderApi.getOrderService().getSupportWay(ReqBase.create(data("recipeIds", sheetIds))).blockingFirst().data.expressType);

        // The shops are listed around a second point, and shop1 comes first there.
        List<ShopInfo> shops = ConfigApi.getConfigService().listShops(ReqBase.create(data("lat", 23.1367, "lng", 113.3295)))
                .blockingFirst().data;
        assertEquals("shop1", shops.get(0).id);
        // The second shop is over 6000 away in the units distance uses.
        assertTrue(shops.get(1).distance > 6000);

        DrugInstructionService instructions = DrugInstructionApi.getDrugInstructionService();
        assertEquals(2, instructions.getDrugWesternInstructionById(ReqBase.create(data("drugId", "dr1"))).blockingFirst().data.type);
        assertEquals("绵黄芪", instructions.getDrugChineseById(ReqBase.create(data("drugId", "dr3"))).blockingFirst().data.alias);
        // An unknown drug id returns the message 药品不存在 instead of data.
        assertEquals("药品不存在", instructions.getDrugChineseById(ReqBase.create(data("drugId", "x"))).blockingFirst().getMsg());
    }

    @Test
    public void aDrugOrderIsSavedOnceAndPaidByTheProvider() {
        // flag 1 is sent with the only address, which the order reports as its default address.
        MeRequests.api().saveAddress(ReqBase.create(data("receiver", "甲", "telephone", "13800000005", "regionId", "440106",
                "detailAddr", "天河路1号", "flag", 1))).blockingFirst();
        String addressId = MeRequests.api().listAddresses(ReqBase.create(data())).blockingFirst().data.get(0).id;
        // target 2 with targetId set to the address id, plus the same sheets that were quoted.
        Map<String, Object> save = data("providerId", "pv1", "target", 2, "targetId", addressId, "recipeIds", sheetIds);
        DrugOrderListInfo order = drugOrders.saveDrugOrder(ReqBase.create(save)).blockingFirst().data;
        // 4130 equals the quote's total of 2500 + 630 + 1000.
        assertEquals(4130, order.price);
        // The region text is resolved from regionId 440106 into province, city and district.
        assertEquals("广东省广州市天河区", order.defaultAddress.region);
        // Saving the same sheets again is refused with 处方已购药, so a prescription is bought only
        // once.
        assertEquals("处方已购药", drugOrders.saveDrugOrder(ReqBase.create(save)).blockingFirst().getMsg());

        // payType 2 with price 0 asks the provider for payment data without changing the stored
        // price.
        PayDataInfo payment = drugOrders.payDrugOrder(ReqBase.create(data("id", order.id, "payType", 2, "price", 0))).blockingFirst().data;
        // The provider's prepayid inside orderBody equals the recordId that the server returned.
        assertEquals(payment.recordId, new Gson().fromJson(payment.orderBody, Map.class).get("prepayid"));
        // payFlag is 1 while the provider's payment is still pending.
        assertEquals(1, drugOrders.getDrugOrderPrice(ReqBase.create(data("id", order.id))).blockingFirst().data.payFlag);
        // server.pay returns true when it settles the order, which stands for the provider's
        // confirmation.
        assertTrue(server.pay(order.id));
        DrugOrderListInfo paid = drugOrders.getDrugOrderById(ReqBase.create(data("id", order.id))).blockingFirst().data;
        // After settlement payFlag is 2, and the sheet is marked as bought.
        assertEquals(2, paid.payFlag);
        assertTrue(paid.recipes.get(0).buyDrug);
        // The user's drug order list contains this order first.
        assertEquals(Arrays.asList(order.id), Arrays.asList(drugOrders.listDrugOrders(ReqBase.create(data())).blockingFirst().data.get(0).id));
    }
}
