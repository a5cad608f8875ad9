package zalraro;

import trueguidedeploymentlib.ZalraRoLib;

/** Holds the one deployment object that every screen shares. */
public class Login {
    public static ZalraRoLib deployment = new ZalraRoLib();
}
