/*
 * Registers the attachment that carries each entity's installed cyberware. Entries exist only once
 * ATTACHMENT_TYPES is added to the mod event bus.
 */
package ixvorio.cyberware.common.registry;

import ixvorio.cyberware.api.CyberwareUserData;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class CyberwareAttachments {
    private CyberwareAttachments() {}

    /**
     * Ids are namespaced "cyberware", so this entry becomes cyberware:user_data.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "cyberware");

    /** Installed cyberware of a living entity; saved with it. Death is handled by CyberwareDataHandler. */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<CyberwareUserData>> USER_DATA =
            ATTACHMENT_TYPES.register("user_data", () -> AttachmentType.serializable(CyberwareUserData::new).build());
}
