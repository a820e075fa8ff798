/*
 * Runs the plug-in through Server.main with scripted console lines and compares everything it
 * prints with the expected heal changes and chat messages. run swaps System.in and System.out, so
 * each call starts a fresh server and plug-in, but config.yml persists on disk between runs. The
 * config test deletes that file first so the defaults get written, then edits a key and runs
 * again.
 */
package com.dravavan.HealMe;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.Test;

public class HealMeTest {
	private static final Path CONFIG = Paths.get("plugins/HealMe/config.yml");

	private static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// main never reads its args, so null is enough.
		Server.main(null);
		return out.toString("UTF-8").replace('\u00a7', '&');
	}

	private static String healed(String name) {
		// These are the five lines the Player setters print for a full heal, with each "@"
		// replaced by the player's name.
		return "@ health 20.0\n@ fire 0\n@ food 20\n@ saturation 20.0\n@ air 300\n".replace("@", name);
	}

	@Test
	public void playerWithPermissionHealsHimselfWithTheMessageThatConfigHolds() throws Exception {
		Files.deleteIfExists(CONFIG);
		String[] heal = {"join Steve", "perm Steve healme.heal", "as Steve heal"};
		assertEquals(healed("Steve") + "[Steve] &aYou have been healed.\n", run(heal));
		String defaults = new String(Files.readAllBytes(Paths.get("target/classes/config.yml")));
		assertEquals(defaults, new String(Files.readAllBytes(CONFIG)));
		// The file is left with only one key, so the check below shows that the remaining keys
		// were refilled from the defaults and that the edit was kept.
		Files.write(CONFIG, "HealthGivenToSelf: Edited.".getBytes());
		assertEquals(healed("Steve") + "[Steve] &aEdited.\n", run(heal));
		assertEquals(defaults.replace("You have been healed.", "Edited."), new String(Files.readAllBytes(CONFIG)));
		Files.delete(CONFIG);
	}

	@Test
	public void opHealsAnotherPlayerByName() throws Exception {
		assertEquals(healed("Alex") + "[Alex] &aSteve &ahas healed you.\n[Steve] &aYou have healed &9Alex&a.\n",
				run("join Steve", "join Alex", "op Steve", "as Steve healme aLEX"));
	}

	@Test
	public void consoleHealsPlayerByName() throws Exception {
		assertEquals(healed("Alex") + "[Alex] &aConsole &ahas healed you.\n&aYou have healed Alex.\n", run("join Alex", "heal alex"));
	}

	@Test
	public void wrongUsesHealNobody() throws Exception {
		String notFound = "Nobody was not found and therefore can not be healed.\n";
		assertEquals("[Steve] &cYou don't have permission to do that.\n[Steve] &c" + notFound + notFound
				+ "[Steve] &cCorrect useage: /heal <player>\n&cYou can't heal the console, silly!\n",
				run("join Steve", "as Steve heal Nobody", "op Steve", "as Steve heal Nobody", "heal Nobody", "as Steve heal Alex Steve", "heal"));
	}
}
