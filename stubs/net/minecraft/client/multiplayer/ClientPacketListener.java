// Stand-in for the game's connection to its server: a command sent is printed.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {

    /** Sends a command, given without its slash, to the game's server. */
    public void m_246623_(String command) {
        System.out.println("[sent to server] " + command);
    }
}
