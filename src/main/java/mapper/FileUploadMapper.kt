package mapper

/** The file-upload mapper the shipment and common network sources hold; neither reads it. */
class FileUploadMapper
