/*
 * JUnit tests that drive Mytool against the local AppServer stub, which starts once before all
 * tests, checking the parsed apps, paging by page and page size, and the codePost value after
 * success and failure.
 */
package com.lanbefen.controler;

import static org.junit.Assert.*;

import appstore.AppServer;

import com.mosoyo.wildanimals.MyRecomendApp;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

public class MytoolTest {
	static final String URL = "http://api.sample-host.example/app/search/tags";
	/**
	 * Nothing is expected to listen on port 1, so requests here fail and codePost is expected to
	 * read 404 afterward.
	 */
	static final String DEAD_URL = "http://localhost:1/app/search/tags";
	@BeforeClass
	public static void startServer() throws Exception {
		// Binds port 80 once for the whole class, so the tests need the rights to open that port.
		AppServer.main(new String[0]);
	}
	@Test
	public void postAppListFGivesATagsAppsPageByPageByDownloads() {
		Mytool tool = new Mytool();
		ArrayList<MyRecomendApp> first = tool.postAppListF("animals", 1, 2);
		assertEquals(200, tool.codePost);
		assertEquals(2, first.size());
		MyRecomendApp top = first.get(0);
		// Page 1 begins with the animals app that has the highest download count.
		assertEquals(3, top.getId());
		assertEquals("Éléphant Puzzle", top.getAppName());
		assertEquals("com.example.elephantpuzzle", top.getPackageName());
		assertEquals("/icons/3.png", top.getAppIcon());
		ArrayList<MyRecomendApp> second = tool.postAppListF("animals", 2, 2);
		assertEquals(1, second.size());
		assertEquals(2, second.get(0).getId());
	}
	@Test
	public void postRequestAndPostJSONArrayGiveTheReply() throws Exception {
		Mytool tool = new Mytool();
		assertEquals("Bird Call Quiz", tool.postJSONArray(URL, "quiz", 1, 5).getJSONObject(0).getString("name"));
		assertEquals(200, tool.codePost);
	}
	@Test
	public void failuresGiveNoListAndTheirCode() {
		Mytool tool = new Mytool();
		// Page 0 makes the stub answer 400, and an empty list rather than null is expected back.
		assertTrue(tool.postAppListF("animals", 0, 2).isEmpty());
		assertEquals(400, tool.codePost);
		assertNull(tool.postRequest(DEAD_URL, "animals", 1, 2));
		assertEquals(404, tool.codePost);
		assertThrows(Exception.class, () -> tool.postJSONArray(DEAD_URL, "animals", 1, 2));
	}
}
