/*
 * Each test gets its own backend, seeded with two Users and four Menu_Item__c records and stopped
 * after the test; the seed JSON is written with single quotes, which become double quotes before
 * use. The tests talk to the backend over real HTTP. One test checks a filtered, ordered and
 * limited query with an Owner.Name path, and row order when Order__c is null on some rows. The
 * other checks a create, query and delete cycle that ends in 404.
 */
package com.soldavex.stubs.backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;

public class BackendServerTest {
    private static final String SEED = "{'User': [{'Id': 'U1', 'Name': 'Ana'}, {'Id': 'U2', 'Name': 'Bo'}],"
        + " 'Menu_Item__c': ["
        + "  {'Menu_Name__c': 'Key Numbers', 'Menu_Item_Label__c': 'Pharmacy', 'Phone_Number__c': '2105550101', 'OwnerId': 'U1'},"
        + "  {'Menu_Name__c': 'Key Numbers', 'Menu_Item_Label__c': 'bakery', 'Phone_Number__c': '5125550102', 'Order__c': 2, 'OwnerId': 'U2'},"
        + "  {'Menu_Name__c': 'key numbers', 'Menu_Item_Label__c': 'Deli', 'Phone_Number__c': '2105550103', 'Order__c': 3},"
        + "  {'Menu_Name__c': 'Help Videos', 'Menu_Item_Label__c': 'Aisles', 'Phone_Number__c': '2105550104'}]}";

    private final BackendServer server = start();
    private final HttpClient http = HttpClient.newHttpClient();

    private static BackendServer start() {
        try {
            return BackendServer.start(0, SEED.replace('\'', '"'));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After public void stop() { server.stop(); }

    private HttpResponse<String> send(String method, String path, String body) throws Exception {
        HttpRequest.BodyPublisher publisher = body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body);
        return http.send(HttpRequest.newBuilder(URI.create(server.url() + path)).method(method, publisher).build(), HttpResponse.BodyHandlers.ofString());
    }

    private JsonArray query(String soql) throws Exception {
        HttpResponse<String> response = send("GET", "/services/data/v42.0/query?q=" + URLEncoder.encode(soql, StandardCharsets.UTF_8), null);
        assertEquals(response.body(), 200, response.statusCode());
        return JsonParser.parseString(response.body()).getAsJsonObject().getAsJsonArray("records");
    }

    @Test public void queryFiltersOrdersAndLimits() throws Exception {
        JsonArray records = query("SELECT Menu_Item_Label__c, Owner.Name FROM Menu_Item__c WHERE Menu_Name__c = 'KEY NUMBERS'"
            + " AND (Phone_Number__c LIKE '210%' OR Order__c >= 2) AND Menu_Item_Label__c NOT IN ('Deli') ORDER BY Menu_Item_Label__c DESC LIMIT 5");
        assertEquals("[{\"attributes\":{\"type\":\"Menu_Item__c\",\"url\":\"/services/data/v42.0/sobjects/Menu_Item__c/a00000000000003AAA\"},"
            + "\"Menu_Item_Label__c\":\"Pharmacy\",\"Owner\":{\"attributes\":{\"type\":\"User\",\"url\":\"/services/data/v42.0/sobjects/User/U1\"},\"Name\":\"Ana\"}},"
            + "{\"attributes\":{\"type\":\"Menu_Item__c\",\"url\":\"/services/data/v42.0/sobjects/Menu_Item__c/a00000000000004AAA\"},"
            + "\"Menu_Item_Label__c\":\"bakery\",\"Owner\":{\"attributes\":{\"type\":\"User\",\"url\":\"/services/data/v42.0/sobjects/User/U2\"},\"Name\":\"Bo\"}}]",
            records.toString());
        JsonArray byOrder = query("SELECT Menu_Item_Label__c FROM Menu_Item__c ORDER BY Order__c DESC, Menu_Item_Label__c LIMIT 3");
        assertEquals("Deli bakery Aisles", String.join(" ", byOrder.asList().stream()
            .map(r -> r.getAsJsonObject().get("Menu_Item_Label__c").getAsString()).toList()));
    }

    @Test public void createdRecordIsFoundByQueryAndDeleteRemovesIt() throws Exception {
        HttpResponse<String> created = send("POST", "/services/data/v42.0/sobjects/Product_Feedback_Entry__c", "{\"Rating__c\": 4}");
        assertEquals(201, created.statusCode());
        String id = JsonParser.parseString(created.body()).getAsJsonObject().get("id").getAsString();
        JsonObject found = query("SELECT Id, Rating__c FROM Product_Feedback_Entry__c WHERE CreatedById = '005000000000001AAA'"
            + " AND CreatedDate = LAST_N_DAYS:14").get(0).getAsJsonObject();
        assertEquals(id, found.get("Id").getAsString());
        assertEquals(4, found.get("Rating__c").getAsInt());

        assertEquals(204, send("DELETE", "/services/data/v42.0/sobjects/Product_Feedback_Entry__c/" + id, null).statusCode());
        assertEquals(0, query("SELECT Id FROM Product_Feedback_Entry__c").size());
        assertEquals(404, send("DELETE", "/services/data/v42.0/sobjects/Product_Feedback_Entry__c/" + id, null).statusCode());
    }
}
