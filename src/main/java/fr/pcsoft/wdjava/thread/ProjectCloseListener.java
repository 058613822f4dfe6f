/*
 * Project listener that acts only when the project closes, by asking the thread registry to
 * terminate every registered thread; its other callbacks do nothing.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.application.ProjectListener;
import fr.pcsoft.wdjava.core.debug.Logger;

/**
 * Listener that stops all managed threads when the project is closed.
 */
final class ProjectCloseListener implements ProjectListener {
    private static final String logTag = new String(prepareChars("")).intern();

    @Override
    public final void onChangementTitre(String p_sTitre) {}

    @Override
    public final void onCharsetChanged(String p_sCharset) {}

    /**
     * Stops any running threads when the project is closed.
     */
    @Override
    public final void onFermetureProjet() {
        // Any exception from stopping the threads is logged under logTag and swallowed, so project
        // closing carries on.
        try {
            ThreadRegistry.stopAllThreads();
        } catch (Exception e) {
            Logger.logException(logTag, e);
        }
    }

    @Override
    public final void onLowMemory() {}

    // Decodes an XOR-encoded string, the key cycling every 5 characters.
    private static char[] prepareChars(String p_sSecret) {
        char[] l_asSecret = p_sSecret.toCharArray();
        // A one-character input gets an extra XOR before the loop, so its only character is XORed
        // twice.
        if (l_asSecret.length == 1) {
            l_asSecret[0] = (char) (l_asSecret[0] ^ '\u001b');
        }

        int l_iLen = l_asSecret.length;

        // Each character is XORed with one of five keys chosen by its index modulo 5, so index 7
        // uses the key for case 2.
        for (int i = 0; l_iLen > i; i++) {
            char l_cXorKey;
            switch (i % 5) {
                case 0: l_cXorKey = 'H'; break;
                case 1: l_cXorKey = '\u001c'; break;
                case 2: l_cXorKey = 'L'; break;
                case 3: l_cXorKey = '6'; break;
                default: l_cXorKey = '\u001b';
            }

            l_asSecret[i] = (char) (l_asSecret[i] ^ l_cXorKey);
        }

        return l_asSecret;
    }
}
