// Stand-in for Minecraft's ActionResult.
package net.minecraft;

public enum class_1269 {
    field_5812, field_21466, field_5811;

    /**
     * SUCCESS (field_5812) on a client, CONSUME (field_21466) on a server.
     */
    public static class_1269 method_29236(boolean isClient) {
        return isClient ? field_5812 : field_21466;
    }
}
